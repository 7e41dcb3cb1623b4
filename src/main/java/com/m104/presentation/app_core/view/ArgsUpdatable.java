/*
 * Implemented by types that can take a new arguments Bundle.
 */
package com.m104.presentation.app_core.view;

import android.os.Bundle;

public interface ArgsUpdatable {

  void updateArguments(Bundle arguments);
}

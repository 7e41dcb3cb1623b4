/*
 * Lets an implementer expose a nullable Bundle of arguments that can be read or replaced.
 */
package com.m104.presentation.feature.medicroom.inerfaces

import android.os.Bundle

interface FragmentSetArgs {
    var args: Bundle?
}

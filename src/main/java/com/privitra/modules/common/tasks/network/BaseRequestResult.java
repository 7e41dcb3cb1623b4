/*
 * Outcome of a network request task; it carries no more than BaseResult.
 */
package com.privitra.modules.common.tasks.network;

import com.privitra.modules.common.tasks.BaseResult;

public class BaseRequestResult extends BaseResult<Object> {
}

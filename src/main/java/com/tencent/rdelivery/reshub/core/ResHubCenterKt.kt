/*
 * Holds the private name string for the default ResHub task executor.
 */
package com.tencent.rdelivery.reshub.core

private const val DEFAULT_TASK_EXECUTOR_NAME = "ResHub_DefaultTaskExecutor"

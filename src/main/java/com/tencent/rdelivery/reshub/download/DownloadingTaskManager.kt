/*
 * Keeps a process-wide list of active DownloadingTasks so downloads can be cancelled by resource
 * id. Callers register a task when its download starts and unregister it on completion, and every
 * list access goes through synchronized private helpers.
 */
package com.tencent.rdelivery.reshub.download

object DownloadingTaskManager {
    private val tasks = mutableListOf<DownloadingTask>()

    @Synchronized
    private fun removeTask(task: DownloadingTask) {
        // Removes by identity, so another task with an equal resId stays registered.
        tasks.removeAll { it === task }
    }

    fun cancelTasks(resId: String): Boolean {
        // A copied list, so each cancel() runs without holding the lock.
        val foundTasks = findTasks(resId)
        if (foundTasks.isEmpty()) {
            return false
        }

        var success = true
        for (task in foundTasks) {
            // cancel() runs on every task, even after an earlier cancel has failed.
            if (!task.cancel()) {
                success = false
            }
        }

        return success
    }

    fun unregisterTask(task: DownloadingTask) {
        removeTask(task)
    }

    fun registerTask(task: DownloadingTask) {
        addTask(task)
    }

    @Synchronized
    private fun findTasks(resId: String): List<DownloadingTask> {
        val foundTasks = mutableListOf<DownloadingTask>()
        tasks.forEach {
            if (it.resId == resId) {
                foundTasks.add(it)
            }
        }
        return foundTasks
    }

    @Synchronized
    private fun addTask(task: DownloadingTask) {
        tasks.add(task)
    }
}

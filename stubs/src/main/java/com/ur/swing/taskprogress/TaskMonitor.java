// Stand-in for the pendant program's task progress.
package com.ur.swing.taskprogress;

public class TaskMonitor {
}

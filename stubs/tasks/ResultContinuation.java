// Stand-in: Play services Tasks' SuccessContinuation under the renamed name tasks.ResultContinuation.
package tasks;

public interface ResultContinuation {
    PendingResult then(Object result);
}

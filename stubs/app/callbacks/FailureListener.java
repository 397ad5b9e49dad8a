// Stand-in: Play services Tasks' OnFailureListener under the renamed name app.callbacks.FailureListener.
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}

// Stand-in: Play services Tasks' OnSuccessListener under the renamed name app.callbacks.SuccessListener.
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}

/*
 * Declares a Binder IPC interface with one callback that reports playback state, plus an abstract
 * stub that turns incoming transactions into calls on it. The stub answers the interface query
 * with its descriptor. For the first call code it checks the descriptor, reads six values in a
 * fixed order, calls playbackState and writes an empty, error-free reply. Any other code goes to
 * Binder's default handling, and subclasses supply playbackState.
 */
package free.music.streaming.freemusic.tube.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PlayAidl extends IInterface {

    void playbackState(int status,  long progress, boolean isLoading, float speed, double playProgressMills, String currSongTitle) throws RemoteException;

    abstract class PlayAidlStub extends Binder implements PlayAidl {
        public PlayAidlStub() {
            // Registering this object under the descriptor lets a same-process queryLocalInterface
            // return it directly instead of going through a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        private static final String DESCRIPTOR = "free.music.streaming.freemusic.tube.cloud.IPlayAidlInterface";

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // interface descriptor query
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                if (code == IBinder.FIRST_CALL_TRANSACTION) {
                    // The caller must have written this same descriptor token first; otherwise
                    // enforceInterface throws instead of reading the arguments.
                    data.enforceInterface(DESCRIPTOR);
                    int status;
                    long progress;
                    boolean isLoading;
                    float speed;
                    double playProgressMills;
                    String currSongTitle;
                    // Reads must follow the exact order and types the sender wrote (int, long,
                    // int, float, double, string); one mismatch shifts every later field.
                    status = data.readInt();
                    progress = data.readLong();
                    // The boolean travels as an int, and any nonzero value means true.
                    isLoading = data.readInt() != 0;
                    speed = data.readFloat();
                    playProgressMills = data.readDouble();
                    currSongTitle = data.readString();
                    this.playbackState(status, progress, isLoading, speed, playProgressMills, currSongTitle);
                    // Marks the reply as error-free, so the caller can read it without an
                    // exception being raised.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

    }
}

/*
 * Generic wrapper holding a status code and a serializable payload, mapped by Gson under the field
 * names.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import java.io.Serializable;

public class GenericResponse<T extends Serializable> implements Serializable {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

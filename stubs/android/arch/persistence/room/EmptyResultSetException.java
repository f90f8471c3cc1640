// Stand-in for Room's rxjava2 EmptyResultSetException (android.arch.persistence.room:rxjava2 is served by Google's repository only).
package android.arch.persistence.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}

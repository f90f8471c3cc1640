/*
 * Exception that carries an int error code together with a required non-empty message and an
 * optional cause.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

public class MlException extends MlExceptionBase
{
    private final int code;

    public MlException(final String message, final int code)
    {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        // Code 0 is refused, so every instance carries a non-zero code; an empty message is
        // already refused by the check in the super call.
        Preconditions.checkArgument(code != 0, "A FirebaseMLException should never be thrown for OK");
        this.code = code;
    }

    public MlException(final String message, final int code, final Throwable cause)
    {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        Preconditions.checkArgument(code != 0, "A FirebaseMLException should never be thrown for OK");
        this.code = code;
    }
}

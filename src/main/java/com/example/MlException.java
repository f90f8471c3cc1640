package com.example;

/**
 * Carries a nonzero error code. Both constructors reject an empty message and a code of 0 before
 * the superclass stores anything.
 */
public class MlException extends MlExceptionBase
{
    private final int code;

    public MlException(final String message, final int code)
    {
        super(Preconditions2.checkNotEmpty(message, "Provided message must not be empty."));
        Preconditions2.checkArgument(code != 0, "A FirebaseMLException should never be thrown for OK");
        this.code = code;
    }

    public MlException(final String message, final int code, final Throwable cause)
    {
        super(Preconditions2.checkNotEmpty(message, "Provided message must not be empty."), cause);
        Preconditions2.checkArgument(code != 0, "A FirebaseMLException should never be thrown for OK");
        this.code = code;
    }
}

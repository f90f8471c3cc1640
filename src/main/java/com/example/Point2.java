/*
 * Holds Integer coordinates x and y, which start out null, as @Key fields of a GenericModel, with
 * typed get, set and copy overrides.
 */
package com.example;

public final class Point2
extends GenericModel {
    @Key
    private Integer x;
    @Key
    private Integer y;

    public final Integer getX() {
        return this.x;
    }

    public final Integer getY() {
        return this.y;
    }

    @Override
    public final GenericModel set(String name, Object value) {
        // set routes through setBase, which calls GenericModel.set directly, so this override
        // never reaches itself again.
        return (Point2)this.setBase(name, value);
    }

    @Override
    public final GenericModel copyModel() {
        try {
            // Any failure from clone, CloneNotSupportedException included, is rethrown as it is
            // through rethrow rather than wrapped.
            return (Point2)this.clone();
        }
        catch (Throwable throwable) {
            throw Point2.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder copyBuilder() {
        try {
            return (Point2)this.clone();
        }
        catch (Throwable throwable) {
            throw Point2.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder setBase(String name, Object value) {
        return (Point2)super.set(name, value);
    }

    @Override
    public final Object clone()
    throws CloneNotSupportedException {
        // Copies via GenericModel.copyModel and not this.copyModel, which calls clone and would
        // loop.
        return (Point2)super.copyModel();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

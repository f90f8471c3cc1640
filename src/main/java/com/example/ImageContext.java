/*
 * Model type carrying one @Key field, includeGeoResults, on top of GenericModel. Its overrides
 * chain in pairs: set goes through setBase to GenericModel.set, while copyModel and copyBuilder go
 * through clone to GenericModel.copyModel, and each result is cast back to ImageContext.
 */
package com.example;

public final class ImageContext
extends GenericModel {
    @Key
    private Boolean includeGeoResults;

    @Override
    public final GenericModel set(String name, Object value) {
        return (ImageContext)this.setBase(name, value);
    }

    @Override
    public final GenericModel copyModel() {
        try {
            return (ImageContext)this.clone();
        }
        catch (Throwable throwable) {
            throw ImageContext.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder copyBuilder() {
        try {
            return (ImageContext)this.clone();
        }
        catch (Throwable throwable) {
            throw ImageContext.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder setBase(String name, Object value) {
        // Calls super.set rather than this.set, because set routes here and would otherwise call
        // itself without end.
        return (ImageContext)super.set(name, value);
    }

    @Override
    public final Object clone()
    throws CloneNotSupportedException {
        return (ImageContext)super.copyModel();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * GenericModel holding four @Key fields, a BoundingBox, a Float confidence, a TextProperty and a
 * List of Symbol, each exposed by a getter.
 */
package com.example;

import java.util.List;

public final class TextBlock
extends GenericModel {
    @Key
    private BoundingBox boundingBox;
    @Key
    private Float confidence;
    @Key
    private TextProperty property;
    @Key
    private List<Symbol> symbols;

    public final BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public final Float getConfidence() {
        return this.confidence;
    }

    public final TextProperty getProperty() {
        return this.property;
    }

    public final List<Symbol> getSymbols() {
        // Returns the stored list itself, not a copy, so changes a caller makes show up in this
        // model.
        return this.symbols;
    }

    @Override
    public final GenericModel set(String name, Object value) {
        // set and setBase both end in GenericModel.set. set must go through setBase, because
        // calling itself would recurse.
        return (TextBlock)this.setBase(name, value);
    }

    @Override
    public final GenericModel copyModel() {
        try {
            // clone goes to GenericModel.copyModel, so copyModel and copyBuilder both return the
            // copy made there, cast to TextBlock.
            return (TextBlock)this.clone();
        }
        catch (Throwable throwable) {
            throw TextBlock.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder copyBuilder() {
        try {
            return (TextBlock)this.clone();
        }
        catch (Throwable throwable) {
            throw TextBlock.rethrow(throwable);
        }
    }

    @Override
    public final ModelBuilder setBase(String name, Object value) {
        return (TextBlock)super.set(name, value);
    }

    @Override
    public final Object clone()
    throws CloneNotSupportedException {
        return (TextBlock)super.copyModel();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

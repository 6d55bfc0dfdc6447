package lib.page.core;

public final class ValueEntity extends EqualityBase<ValueEntity> {
    @Override
    public boolean equals(Object obj) {
        // This requires a ValueEntity, so another EqualityBase subclass with the same fields is
        // never equal. hashCode still delegates, so equal objects hash alike.
        return obj instanceof ValueEntity && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

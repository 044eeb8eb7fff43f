// Stand-in for BaseRecyclerViewAdapterHelper 2.x SectionEntity: a section row; one without a value is the header.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(T t) {
        this.t = t;
        isHeader = t == null;
    }
}

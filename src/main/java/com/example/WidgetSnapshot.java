/*
 * Captures a widget's position, size and anchor connections. updateFrom refreshes the captured
 * values, and applyTo writes them back. Each AnchorSnapshot finds the widget's current anchor by
 * the captured anchor's type, so the snapshot works even when the anchor objects have been
 * replaced. The anchor list is fixed at construction, so anchors added later are never captured.
 */
package com.example;

import java.util.ArrayList;

public class WidgetSnapshot {
    private int x;
    private int y;
    private int width;
    private int height;
    private ArrayList<AnchorSnapshot> anchors = new ArrayList<>();

    static class AnchorSnapshot {
        private Anchor anchorPoint;
        private int anchorOffset;
        /**
         * This is the captured anchor itself; its type is used to find the matching anchor on a
         * widget.
         */
        private Anchor target;
        private Anchor.Strength strength;
        private int margin;

        public AnchorSnapshot(Anchor anchor) {
            this.target = anchor;
            this.anchorPoint = anchor.getTarget();
            this.anchorOffset = anchor.getOffset();
            this.strength = anchor.getStrength();
            this.margin = anchor.getMargin();
        }

        public void updateFrom(Widget widget) {
            Anchor current = widget.getAnchor(this.target.getType());
            if (current != null) {
                this.target = current;
                this.anchorPoint = this.target.getTarget();
                this.anchorOffset = this.target.getOffset();
                this.strength = this.target.getStrength();
                this.margin = this.target.getMargin();
                return;
            }
            // When the widget has no anchor of this type, the snapshot records a disconnected
            // state: null point, zero offset and margin, and STRONG. It keeps target so that later
            // lookups by type still work.
            this.anchorPoint = null;
            this.anchorOffset = 0;
            this.strength = Anchor.Strength.STRONG;
            this.margin = 0;
        }

        public void applyTo(Widget widget) {
            Anchor current = widget.getAnchor(this.target.getType());
            // A widget with no anchor of this type is left unchanged.
            if (current != null) {
                current.connect(this.anchorPoint, this.anchorOffset, this.strength, this.margin);
            }
        }
    }

    public WidgetSnapshot(Widget widget) {
        this.x = widget.getX();
        this.y = widget.getY();
        this.width = widget.getWidth();
        this.height = widget.getHeight();
        ArrayList<Anchor> anchors = widget.getAnchors();
        int anchorsSize = anchors.size();
        for (int i = 0; i < anchorsSize; i++) {
            Anchor anchor = anchors.get(i);
            this.anchors.add(new AnchorSnapshot(anchor));
        }
    }

    public void updateFrom(Widget widget) {
        this.x = widget.getX();
        this.y = widget.getY();
        this.width = widget.getWidth();
        this.height = widget.getHeight();
        int anchorsSize = this.anchors.size();
        for (int i = 0; i < anchorsSize; i++) {
            this.anchors.get(i).updateFrom(widget);
        }
    }

    public void applyTo(Widget widget) {
        // Position and size are restored first, and the anchors are reconnected after them.
        widget.setX(this.x);
        widget.setY(this.y);
        widget.setWidth(this.width);
        widget.setHeight(this.height);
        int anchorsSize = this.anchors.size();
        for (int i = 0; i < anchorsSize; i++) {
            this.anchors.get(i).applyTo(widget);
        }
    }
}

/*
 * Iterator for MapView. The one-argument constructor yields the map's nodes, and the two-argument
 * one yields their keys, whatever int it is given.
 */
package app.core;

public final class ViewIterator extends HashIterator {
    public final int mode;

    public ViewIterator(MapView mapView, int ignored) {
        super(mapView.map);
        mode = 1;
    }

    public ViewIterator(MapView mapView) {
        super(mapView.map);
        mode = 0;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return nextNode();
            default:
                return nextNode().key;
        }
    }
}

// Stand-in for the collect page's loading helper, an outside class known only by its shrunken
// name (d.h.b_2). Only the members that the app calls are written: the no-argument constructor.
package d.h;

/**
 * Loading helper of the collect page; it holds nothing and does nothing.
 */
public class b_2 {

    public b_2() {
    }
}

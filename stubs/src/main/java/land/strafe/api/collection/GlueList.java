// Stand-in for the server fork's land.strafe.api.collection.GlueList: a plain list.
package land.strafe.api.collection;

import java.util.ArrayList;
import java.util.Collection;

public class GlueList<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;

    public GlueList() {
    }

    public GlueList(int initialCapacity) {
        super(initialCapacity);
    }

    public GlueList(Collection<? extends T> c) {
        super(c);
    }
}

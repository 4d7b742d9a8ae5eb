package a.t.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for a paged adapter: subclasses supply the abstract methods, while b() and c() give
 * defaults of -1 and 1.0f.
 */
public abstract class a_2 {
    /**
     * One observable per adapter instance; it is final, so it is never replaced.
     */
    public final DataSetObservable a_4 = new DataSetObservable();

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract void a(ViewGroup container);

    public abstract int a();

    public int b() {
        return -1;
    }

    public float c() {
        return 1.0f;
    }

    public abstract void b(ViewGroup container, int position, Object object);

    public abstract boolean a(View view, Object object);

    public void a(DataSetObserver observer) {
        synchronized (this) {
        }
    }

    public abstract void a(Parcelable state, ClassLoader loader);

    public abstract Parcelable d();

    public abstract void b(ViewGroup container);
}

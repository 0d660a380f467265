// Small stand-in for the ConvenientBanner library's page holder, written from this app's callers:
// makes one banner page's view and fills it with that page's item.
package bannerholder;

import android.content.Context;
import android.view.View;

public interface BannerHolder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}

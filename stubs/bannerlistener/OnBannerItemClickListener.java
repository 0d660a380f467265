// Small stand-in for the ConvenientBanner library's click listener, written from this app's callers:
// told the position of the tapped banner page.
package bannerlistener;

public interface OnBannerItemClickListener {
    void onItemClick(int position);
}

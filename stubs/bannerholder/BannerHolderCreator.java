// Small stand-in for the ConvenientBanner library's holder factory, written from this app's callers:
// gives a new BannerHolder for each banner page.
package bannerholder;

public interface BannerHolderCreator {
    BannerHolder createView();
}

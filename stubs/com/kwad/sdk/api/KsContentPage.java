// Stand-in for the content network SDK's content page.
package com.kwad.sdk.api;

public interface KsContentPage {
    /** An item of the content page, handed to the page's callbacks. */
    class ContentItem {
    }
}

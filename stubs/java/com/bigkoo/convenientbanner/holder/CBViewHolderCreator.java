// Small replacement for the ConvenientBanner library's holder.CBViewHolderCreator, written for this app.
package com.bigkoo.convenientbanner.holder;

/**
 * Creates one page holder per banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}

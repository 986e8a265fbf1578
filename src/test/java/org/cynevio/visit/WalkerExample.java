package org.cynevio.visit;

import org.jsoup.Jsoup;
import org.junit.Test;

/** Example: collect one tag's elements from a small page; run it with the README's command. */
public class WalkerExample {

    @Test
    public void collectLinks() {
        String page = "<ul><li><a href=/one>one</a></li><li><A href=/two>two</A></li></ul><p>no link</p>";
        NodeList links = TreeWalkerTest.collect(Jsoup.parse(page), "a");
        System.out.println("collected:\n" + links);
        System.out.println("clone:\n" + links.clone());
    }
}

/*
 * Exercises a depth-first walker over jsoup nodes. collect gathers into a NodeList each element
 * that a TagMatcher accepts. The tests check the list's printed form and clone, the order and
 * depth of enter and exit calls, and tag matching whatever the case.
 */
package org.cynevio.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.junit.Test;

public class TreeWalkerTest {

    private static final String PAGE = "<div id=a><p>one</p><span><P>two</P></span></div><p>three</p>";

    static NodeList collect(Element root, String tag) {
        NodeList found = new NodeList();
        TreeWalker.walk(new NodeVisitors.CollectingVisitor(root, found, new NodeMatcher.TagMatcher(tag)), root);
        return found;
    }

    @Test
    public void collectsTheElementsOfOneTagAndPrintsAndClonesThem() {
        Document page = Jsoup.parse(PAGE);
        NodeList paragraphs = collect(page, "p");
        // jsoup lowercases tag names when it parses HTML, so the P inside the span prints as p,
        // and the elements come in document order.
        assertEquals("<p>one</p>\n<p>two</p>\n<p>three</p>", paragraphs.toString());
        assertEquals(paragraphs.toString(), paragraphs.clone().toString());
    }

    @Test
    public void entersAndExitsDepthFirstWithDepths() {
        // Depths count from the start node, so the div is 0 and the span's text node is 3.
        Element div = Jsoup.parse(PAGE).getElementById("a");
        List<String> steps = new ArrayList<>();
        TreeWalker.walk(new NodeVisitor() {
            public void enter(Node node, int depth) {
                steps.add("+" + node.nodeName() + depth);
            }

            public void exit(Node node, int depth) {
                steps.add("-" + node.nodeName() + depth);
            }
        }, div);
        // the walk starts below the page's root and stays in that subtree: "three" is never reached
        assertEquals("[+div0, +p1, +#text2, -#text2, -p1, +span1, +p2, +#text3, -#text3, -p2, -span1, -div0]",
                steps.toString());
    }

    @Test
    public void tagsMatchWhateverTheirCase() {
        assertEquals(3, collect(Jsoup.parse(PAGE), "P").size());
    }

    @Test
    public void theCloneIsDeep() {
        NodeList found = collect(Jsoup.parse(PAGE), "span");
        NodeList copy = (NodeList) found.clone();
        copy.get(0).child(0).text("changed");
        assertNotSame(found.get(0).child(0), copy.get(0).child(0));
        // The original must still read "two". Whitespace is stripped because jsoup pretty-prints
        // nested elements over several lines.
        assertEquals("<span><p>two</p></span>", found.get(0).outerHtml().replaceAll("\\s", ""));
    }
}

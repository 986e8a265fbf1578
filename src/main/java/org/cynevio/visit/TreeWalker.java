/*
 * Walks a node subtree depth-first without recursion. It calls enter on each node before its
 * children and exit after them, climbs through parents until a next sibling exists, and stops once
 * it has exited the root.
 */
package org.cynevio.visit;

import org.jsoup.nodes.Node;

/**
 * 树形对象遍历器
 */
public final class TreeWalker {

	public static void walk(NodeVisitor visitor, Node root) {
		Node node = root; // current node being processed
		int depth = 0; // depth relative to root; 0 for root itself

		while (node != null) {
			visitor.enter(node, depth);
			if (node.childNodeSize() > 0) {
				node = node.firstChild();
				depth++;
			} else {
				while (node.nextSibling() == null && depth > 0) {
					visitor.exit(node, depth);
					node = node.parent();
					depth--;
				}
				visitor.exit(node, depth);
				if (node == root) {
					break;
				}
				node = node.nextSibling();
			}
		}
	}

}

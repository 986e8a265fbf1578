package org.cynevio.visit;

import org.jsoup.nodes.Node;

/**
 * 节点访问接口
 */
public interface NodeVisitor {

	/**
	 * Called when the walk first reaches a node, before its children.
	 */
	void enter(Node node, int depth);

	/**
	 * Called when the walk leaves a node, after all of its children.
	 */
	void exit(Node node, int depth);

}

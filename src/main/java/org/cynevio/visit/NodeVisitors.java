/*
 * Holds CollectingVisitor, which appends every Element its NodeMatcher accepts to a
 * caller-supplied NodeList as the walk enters it. It ignores text and other non-element nodes and
 * does nothing on exit, so results follow the visiting order.
 */
package org.cynevio.visit;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * 节点访问器
 */
public final class NodeVisitors {

	/**
	 * 收集访问器
	 */
	public static final class CollectingVisitor implements NodeVisitor {

		private final Element root;

		private final NodeList results;

		private final NodeMatcher matcher;

		/**
		 * 构造方法
		 * @param r 根节点
		 * @param c 收集器
		 * @param m 匹配器
		 */
		public CollectingVisitor(Element r, NodeList c, NodeMatcher m) {
			this.root = r;
			this.results = c;
			this.matcher = m;
		}

		@Override
		public final void enter(Node node, int depth) {
			if (node instanceof Element) {
				Element element = (Element) node;
				if (matcher.matches(element)) {
					results.add(element);
				}
			}
		}

		@Override
		public final void exit(Node node, int depth) {
		}

	}

}

/*
 * Defines a predicate over jsoup Elements. TagMatcher accepts an element whose tag name equals the
 * stored name, ignoring case, and prints as that name.
 */
package org.cynevio.visit;

import org.jsoup.nodes.Element;

/**
 * 元素匹配器
 */
public abstract class NodeMatcher {

	protected NodeMatcher() {
	}

	/**
	 * 匹配节点
	 * @param e 节点元素
	 * @return true 成功
	 * false 失败
	 */
	public abstract boolean matches(Element e);

	/**
	 * 标签匹配器
	 */
	public static final class TagMatcher extends NodeMatcher {

		private String tagName;

		public TagMatcher(String tag) {
			this.tagName = tag;
		}

		@Override
		public final boolean matches(Element element) {
			return element.tagName().equalsIgnoreCase(tagName);
		}

		@Override
		public final String toString() {
			return String.format("%s", tagName);
		}

	}

}

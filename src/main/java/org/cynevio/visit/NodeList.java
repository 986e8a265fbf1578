/*
 * Collects jsoup Elements in a list. Its toString joins each element's outer HTML with newlines,
 * and its clone deep-copies every element into a new list presized to the current size.
 */
package org.cynevio.visit;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * 节点收集列表
 */
@SuppressWarnings("serial")
public final class NodeList extends ArrayList<Element> {

	public NodeList() {
	}

	private NodeList(int i) {
		super(i);
	}

	/**
	 * @return 各元素的外部HTML，以换行分隔
	 */
	@Override
	public final String toString() {
		StringBuilder accum = new StringBuilder();
		for (Element node : this) {
			if (accum.length() != 0) {
				accum.append("\n");
			}
			accum.append(node.outerHtml());
		}
		return accum.toString();
	}

	@Override
	public final Object clone() {
		NodeList clone = new NodeList(size());
		for (Element e : this) {
			clone.add(e.clone());
		}
		return clone;
	}

}

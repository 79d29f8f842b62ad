// Stand-in for the platform: the loader. Reads a plugin's descriptor from the classpath, starts the
// plugin, registers its extend actions and items, and runs the actions of a point.
package com.fenvoza.framework.extend;

import com.fenvoza.framework.extend.plugin.AbstractPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExtendManager {
	private static final Map<String, AbstractPlugin> plugins = new LinkedHashMap<String, AbstractPlugin>();
	private static final Map<String, List<IExtendAction>> actions = new HashMap<String, List<IExtendAction>>();
	private static final Map<String, Map<String, Object>> items = new HashMap<String, Map<String, Object>>();

	public static void loadPlugin(String id) throws Exception {
		if (plugins.containsKey(id)) {
			return;
		}
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(ExtendManager.class.getResourceAsStream("/plugins/" + id + ".plugin")).getDocumentElement();
		AbstractPlugin plugin = (AbstractPlugin) create(text(root, "class"));
		NodeList list = root.getElementsByTagName("extendAction");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			actions.computeIfAbsent(text(e, "extendPoint"), k -> new ArrayList<IExtendAction>())
					.add((IExtendAction) create(text(e, "class")));
		}
		list = root.getElementsByTagName("extendItem");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			items.computeIfAbsent(text(e, "extendService"), k -> new LinkedHashMap<String, Object>())
					.put(text(e, "id"), create(text(e, "class")));
		}
		plugin.start();
		plugins.put(id, plugin);
	}

	private static String text(Element e, String tag) {
		return e.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	private static Object create(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	public static List<Object> invoke(String pointID, Object... args) {
		List<Object> results = new ArrayList<Object>();
		for (IExtendAction action : getActions(pointID)) {
			try {
				if (action.isUsable()) {
					results.add(action.execute(args));
				}
			} catch (ExtendException e) {
				throw new RuntimeException(e);
			}
		}
		return results;
	}

	public static List<IExtendAction> getActions(String pointID) {
		return actions.getOrDefault(pointID, new ArrayList<IExtendAction>());
	}

	public static Object getItem(String serviceID, String itemID) {
		return items.getOrDefault(serviceID, new HashMap<String, Object>()).get(itemID);
	}

	public static Collection<AbstractPlugin> getPlugins() {
		return plugins.values();
	}
}

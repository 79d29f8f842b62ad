// Stand-in for the platform: plays the browser's server. "Alias.method" (or a method's own alone
// alias) with the request's parameters runs that method of the loaded plugins' UI classes.
package com.fenvoza.framework;

import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.ExtendManager;
import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.security.PrivCheck;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Dispatcher {
	/** Calls the method; where it takes an action object, one of the given ones of that type or a new one. */
	public static ResponseData invoke(String target, Mapx<String, Object> params, Object... given)
			throws Exception {
		Current.begin(params);
		ResponseData response = Current.getResponse();
		for (Class<?> c : uiClasses()) {
			for (Method m : c.getMethods()) {
				Alias alone = m.getAnnotation(Alias.class);
				if (!(alone != null && alone.alone() ? alone.value()
						: c.getAnnotation(Alias.class).value() + "." + m.getName()).equals(target)) {
					continue;
				}
				Priv priv = m.getAnnotation(Priv.class);
				if (priv == null || priv.login() && User.getUserName() == null || !allowed(priv.value())) {
					response.setStatus(0);
					response.setMessage("No privilege: " + target);
					return response;
				}
				Object[] args = new Object[m.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					Class<?> type = m.getParameterTypes()[i];
					for (Object o : given) {
						args[i] = args[i] == null && type.isInstance(o) ? o : args[i];
					}
					args[i] = args[i] == null ? type.getDeclaredConstructor().newInstance() : args[i];
				}
				Object result = m.invoke(c.getDeclaredConstructor().newInstance(), args);
				if (result != null) {
					response.put("Data", result);
				}
				return response;
			}
		}
		throw new IllegalArgumentException("No such method: " + target);
	}

	private static boolean allowed(String privs) {
		for (String priv : privs.split("\\|\\|")) {
			if (priv.isEmpty() || PrivCheck.check(priv)) {
				return true;
			}
		}
		return false;
	}

	private static List<Class<?>> uiClasses() throws Exception {
		List<Class<?>> list = new ArrayList<Class<?>>();
		for (AbstractPlugin plugin : ExtendManager.getPlugins()) {
			Path root = Paths.get(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
			String pkg = plugin.getClass().getPackage().getName();
			List<String> names;
			try (Stream<Path> files = Files.walk(root)) {
				names = files.map(f -> root.relativize(f).toString().replace('/', '.'))
						.filter(n -> n.startsWith(pkg) && n.endsWith(".class")).collect(Collectors.toList());
			}
			for (String name : names) {
				Class<?> c = Class.forName(name.substring(0, name.length() - 6));
				if (c.getAnnotation(Alias.class) != null) {
					list.add(c);
				}
			}
		}
		return list;
	}
}

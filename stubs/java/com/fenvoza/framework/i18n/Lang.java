// Stand-in for the platform: texts from the language files in the lang/ folders on the classpath.
package com.fenvoza.framework.i18n;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;

public class Lang {
	private static Properties texts;

	public static String get(String key, Object... args) {
		if (texts == null) {
			texts = load();
		}
		String text = texts.getProperty(key, key);
		return args.length == 0 ? text : MessageFormat.format(text, args);
	}

	private static Properties load() {
		Properties p = new Properties();
		try {
			Enumeration<URL> dirs = Lang.class.getClassLoader().getResources("lang");
			while (dirs.hasMoreElements()) {
				for (File f : new File(dirs.nextElement().toURI()).listFiles()) {
					try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
						p.load(r);
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return p;
	}
}

// Stand-in for the platform: the start. Loads the plugin, runs the SQL file args[0], logs in an admin of
// site 1, prints its content types and dispatches each further argument "Alias.method?k=v&k=v".
package com.fenvoza;

import com.fenvoza.contentcore.IContentType;
import com.fenvoza.contentcore.point.ContentTypeLoad;
import com.fenvoza.framework.Dispatcher;
import com.fenvoza.framework.User;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DBConn;
import com.fenvoza.framework.extend.ExtendManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class Example {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		ExtendManager.loadPlugin("com.fenvoza.contentextend");
		DBConn.run(Files.newBufferedReader(Paths.get(args[0])));
		User.login("admin", 1, "*");
		for (Object types : ExtendManager.invoke(ContentTypeLoad.ID, 1L)) {
			for (Map.Entry<String, IContentType> e : ((Mapx<String, IContentType>) types).entrySet()) {
				System.out.println("Content type " + e.getKey() + ": " + e.getValue().getExtendItemName());
			}
		}
		for (int i = 1; i < args.length; i++) {
			String[] target = args[i].split("\\?", 2);
			Mapx<String, Object> params = new Mapx<String, Object>();
			for (String pair : target.length > 1 ? target[1].split("&") : new String[0]) {
				String[] kv = pair.split("=", 2);
				params.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
			System.out.println(target[0] + " -> " + Dispatcher.invoke(target[0], params));
		}
	}
}

// Stand-in for the platform: who may call a UI method: a login, and one of the ||-separated privileges.
package com.fenvoza.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Priv {
	String value() default "";

	boolean login() default true;
}

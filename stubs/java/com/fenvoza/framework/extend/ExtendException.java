// Stand-in for the platform.
package com.fenvoza.framework.extend;

public class ExtendException extends Exception {
}

// Stand-in for the platform: the failure of an extend action.
package com.fenvoza.framework.extend;

public class ExtendException extends Exception {
}

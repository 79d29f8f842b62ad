// Stand-in for the platform.
package com.fenvoza.contentcore;

public abstract class AbstractContentType implements IContentType {
}

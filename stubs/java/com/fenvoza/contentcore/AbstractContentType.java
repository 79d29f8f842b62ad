// Stand-in for the platform: the base of content types.
package com.fenvoza.contentcore;

public abstract class AbstractContentType implements IContentType {
}

/*
 * Presence extension that carries a user's nickname as the value attribute of a <name> element in
 * the user:nickname:name namespace. SubPresenceRecProvider builds it back from received XML.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

public class SubPresenceExtension implements PacketExtension {

	private String name;

	public SubPresenceExtension(String name) {
		super();
		this.name = name;
	}

	@Override
	public String getElementName() {
		return "name";
	}

	public String getName() {
		return name;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE_STRING;
	}

	/**
	 * <name xmlns='user:nickname:name' value='...'/>
	 */
	@Override
	public String toXML() {
		// The name is XML-escaped, so quotes or angle brackets in it cannot break the
		// single-quoted attribute.
		return "<name xmlns='" + NAMESPACE_STRING + "' value='"
				+ StringUtils.escapeForXML(name) + "'/>";
	}

	public static final String NAMESPACE_STRING = "user:nickname:name";

}

/*
 * Rebuilds a SubPresenceExtension from an incoming element. Smack's EmbeddedExtensionProvider
 * supplies the element's attributes as a map.
 */
package com.brirevan.chat.asmack.extensions;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.provider.EmbeddedExtensionProvider;

public class SubPresenceRecProvider extends EmbeddedExtensionProvider {

	@Override
	protected PacketExtension createReturnExtension(String currentElement, String currentNamespace,
			Map<String, String> attributeMap,
			List<? extends PacketExtension> content) {
		// A missing value attribute yields an extension whose name is null.
		return new SubPresenceExtension(attributeMap.get("value"));
	}
}

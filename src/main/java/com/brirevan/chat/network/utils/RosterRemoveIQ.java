/*
 * IQ payload that asks for one roster item to be dropped by sending it with subscription='remove'.
 * The jid is XML-escaped so quotes or angle brackets cannot break the attribute.
 */
package com.brirevan.chat.network.utils;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

class RosterRemoveIQ extends IQ {
  final XMPPAPIManager manager;
  final String jid;

  RosterRemoveIQ(XMPPAPIManager manager, String jid) {
    this.manager = manager;
    this.jid = jid;
  }

  @Override public String getChildElementXML() {
    return "<query xmlns='jabber:iq:roster'>"
        + "<item jid='"
        + StringUtils.escapeForXML(jid)
        + "' subscription='remove'/></query>";
  }
}

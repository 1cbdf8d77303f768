/*
 * Captures List<Tb_Children_Visitor> as a Gson type, same as ChildrenVisitorListToken.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Children_Visitor;

import java.util.List;

final class TotalVisitorListToken extends TypeToken<List<Tb_Children_Visitor>> {
}

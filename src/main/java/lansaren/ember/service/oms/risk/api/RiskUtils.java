/*
 * Static helpers that build risk-table messages: makeCondition and makeLimit fill new mutable
 * condition and limit objects, the makeList overloads gather varargs into an ObjectArrayList, and
 * makeCommand joins a command type with such condition and limit lists into one command. Each call
 * allocates new result objects, so separate calls never return the same instance.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.ember.message.risk.MutableRiskCondition;
import lansaren.ember.message.risk.MutableRiskLimit;
import lansaren.ember.message.risk.MutableRiskTableCommand;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.ember.message.risk.RiskCondition;
import lansaren.ember.message.risk.RiskLimit;
import lansaren.ember.message.risk.RiskTableCommand;
import lansaren.ember.message.risk.RiskTableCommandType;
import lansaren.util.collections.generated.ObjectArrayList;

import java.util.Arrays;

public class RiskUtils {
  public static RiskCondition makeCondition(ProjectionKey key, String condition) {
    final MutableRiskCondition result = new MutableRiskCondition();
    result.setProjectionKey(key);
    result.setValue(condition);
    return result;
  }

  public static RiskLimit makeLimit(String limitName, String limitValue) {
    final MutableRiskLimit result = new MutableRiskLimit();
    result.setName(limitName);
    result.setValue(limitValue);
    return result;
  }

  /**
   * The three makeList overloads differ only in element type. Elements keep their argument order,
   * and a call with no arguments yields an empty list.
   */
  public static ObjectArrayList<RiskLimit> makeList(RiskLimit ... conditions) {
    final ObjectArrayList<RiskLimit> result = new ObjectArrayList<>();
    result.addAll(Arrays.asList(conditions));
    return result;
  }

  public static ObjectArrayList<RiskCondition> makeList(RiskCondition ... conditions) {
    final ObjectArrayList<RiskCondition> result = new ObjectArrayList<>();
    result.addAll(Arrays.asList(conditions));
    return result;
  }

  public static ObjectArrayList<RiskTableCommand> makeList(RiskTableCommand ... commands) {
    final ObjectArrayList<RiskTableCommand> result = new ObjectArrayList<>();
    result.addAll(Arrays.asList(commands));
    return result;
  }

  /**
   * The type and both lists go straight to the setters. The lists are meant to come from the
   * makeList overloads above, filled with makeCondition and makeLimit results.
   */
  public static RiskTableCommand makeCommand(RiskTableCommandType type, ObjectArrayList<RiskCondition> conditions, ObjectArrayList<RiskLimit> limits) {
    final MutableRiskTableCommand result = new MutableRiskTableCommand();
    result.setCmdType(type);
    result.setConditions(conditions);
    result.setLimits(limits);
    return result;
  }
}

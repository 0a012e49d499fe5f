// Stand-in for lansaren.qsrv.hf.tickdb.pub.topic.settings (outside library): type only; AlgorithmContext names it.
package lansaren.qsrv.hf.tickdb.pub.topic.settings;

public interface TopicSettings {
}

/*
 * Holds one status report from an agent: the ids of its running tasks, its log events, and numeric
 * memory and CPU readings.
 */
package cloud.belvitro.automation.agency.client.agent.model;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class AgentStatus {

	/**
	 * A validator that reads this field directly sees a null stored by the setter, even though the
	 * getter would return an empty list in its place.
	 */
	@NotNull
	private List<String> runningTaskIds;

	private List<LoggingEvent> logs;

	/**
	 * This and the other numeric readings stay 0.0 until they are set.
	 */
	private double memoryRSS;

	private double memoryHeapTotal;

	private double memoryHeapUsed;

	private double memoryExternal;

	private double cpuUsage;

	/**
	 * Never returns null. A missing list, including a null passed to the setter, is replaced with
	 * a new empty list that is stored, so items added through the returned list stay on this
	 * object.
	 */
	public List<String> getRunningTaskIds() {
		if (runningTaskIds == null) {
			runningTaskIds = new ArrayList<>();
		}
		return runningTaskIds;
	}

	public List<LoggingEvent> getLogs() {
		if (logs == null) {
			logs = new ArrayList<>();
		}
		return logs;
	}

	public double getMemoryRSS() {
		return memoryRSS;
	}

	public double getMemoryHeapTotal() {
		return memoryHeapTotal;
	}

	public double getMemoryHeapUsed() {
		return memoryHeapUsed;
	}

	public double getMemoryExternal() {
		return memoryExternal;
	}

	public double getCpuUsage() {
		return cpuUsage;
	}

	public void setRunningTaskIds(@NotNull final List<String> runningTaskIds) {
		this.runningTaskIds = runningTaskIds;
	}

	public void setLogs(final List<LoggingEvent> logs) {
		this.logs = logs;
	}

	public void setMemoryRSS(final double memoryRSS) {
		this.memoryRSS = memoryRSS;
	}

	public void setMemoryHeapTotal(final double memoryHeapTotal) {
		this.memoryHeapTotal = memoryHeapTotal;
	}

	public void setMemoryHeapUsed(final double memoryHeapUsed) {
		this.memoryHeapUsed = memoryHeapUsed;
	}

	public void setMemoryExternal(final double memoryExternal) {
		this.memoryExternal = memoryExternal;
	}

	public void setCpuUsage(final double cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

}

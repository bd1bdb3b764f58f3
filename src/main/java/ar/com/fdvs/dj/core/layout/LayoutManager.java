/*
 * Declares one step that applies a layout to a JasperDesign, built from a DynamicReport.
 */
package ar.com.fdvs.dj.core.layout;

import ar.com.fdvs.dj.domain.DynamicReport;

import net.sf.jasperreports.engine.design.JasperDesign;

public interface LayoutManager{

	void applyLayout(JasperDesign jd, DynamicReport dr) throws LayoutException;

}

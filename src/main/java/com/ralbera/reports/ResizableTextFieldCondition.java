/*
 * Conditional-style expression that picks one of three font sizes for a text field by measuring
 * the field's current value with an iText BaseFont. Each tier is configured as a separate
 * instance, so at most one tier's condition holds for a given value. Large holds when the text
 * fits at full size, Medium when only the medium size fits, and Small when only the small size
 * fits. When even the small size overflows, Small shortens the text and writes it back into the
 * fill field named fieldPropertyName.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.core.FieldMapWrapper;
import ar.com.fdvs.dj.domain.CustomExpression;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionStyleExpression;

import com.lowagie.text.pdf.BaseFont;

import java.util.Map;

import net.sf.jasperreports.engine.fill.JRFillField;

/*
 * Condition used to dynamically resize any text fields that are too large for the report.
 */
public class ResizableTextFieldCondition extends ConditionStyleExpression implements CustomExpression{
	
	public enum DynamicFontSize {Small,Medium,Large};
	
	private final DynamicFontSize dynamicFontSize;
	
	private final BaseFont baseFont;
	
	private final int fontSizeSmall;
	private final int fontSizeMedium;
	private final int fontSize;
	
	private final int maxWidth;

	private final String fieldPropertyName;
	
	public ResizableTextFieldCondition(DynamicFontSize dynamicFontSize,BaseFont baseFont, int fontSize,int fontSizeMedium,int fontSizeSmall, int maxWidth, String fieldPropertyName){
		this.dynamicFontSize = dynamicFontSize;
		this.baseFont = baseFont;
		this.fontSize = fontSize;
		this.fontSizeMedium = fontSizeMedium;
		this.fontSizeSmall = fontSizeSmall;
		this.maxWidth = maxWidth;
		this.fieldPropertyName = fieldPropertyName;
	}

	@Override
	public Object evaluate(Map fields, Map variables, Map parameters) {
        // getCurrentValue comes from ConditionStyleExpression and must be a String here; a null
        // value matches no tier.
        Object value=getCurrentValue(); //will give you the current value of the field to which the condition is applied
        if (value==null){
        	return null;
        }
        String sValue = (String)value;
        
        int stringWidthSmall=0;
		int stringWidthMedium=0;
        int stringWidthLarge=0;
        // Widths are in points at each size, truncated to int. Without a font they stay 0, and
        // only the Large tier can match.
        if (baseFont!=null){
			stringWidthSmall = (int)baseFont.getWidthPoint(sValue,fontSizeSmall);
			stringWidthMedium = (int)baseFont.getWidthPoint(sValue,fontSizeMedium);
			stringWidthLarge = (int)baseFont.getWidthPoint(sValue,fontSize);
        }
		if (dynamicFontSize==DynamicFontSize.Large){
			if (baseFont==null){
				return true;
			} 
			else if (stringWidthLarge<maxWidth){
        		return true;
			}
    	}
		else if (dynamicFontSize==DynamicFontSize.Medium){
    		// For example, with maxWidth 100 and widths of 120 (large), 105 (medium) and 95
    		// (small), Large and Medium both fail and Small matches.
    		if (baseFont!=null && stringWidthLarge >=maxWidth && stringWidthMedium<maxWidth){
    			return true;
    		}
    	}
		else if (dynamicFontSize==DynamicFontSize.Small){
    		if (baseFont!=null && stringWidthMedium >=maxWidth && stringWidthSmall<maxWidth){
    			return true;
    		}
    		else if (baseFont!=null && stringWidthSmall >= maxWidth){
    			// Truncate the text until it fits at the smallest font size
    			while (stringWidthSmall > maxWidth && sValue.length() > 2) {
    				sValue = sValue.substring(0, sValue.length()-2);
    				stringWidthSmall = (int)baseFont.getWidthPoint(sValue,fontSizeSmall);
    			}
    			// The shortened text replaces the field's value in the fill data, so the printed
    			// value is the truncated string.
    			FieldMapWrapper fmw = (FieldMapWrapper) fields;
    			JRFillField theValue = fmw.getField(fieldPropertyName);
    			if(theValue != null)
    				theValue.setValue(sValue);
    			return true;
    		}
    	}
		return false;
	}

    @Override
    public String getClassName() {
        return Boolean.class.getName();
    }
}

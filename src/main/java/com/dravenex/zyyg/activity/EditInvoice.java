/*
 * Sets up the invoice choice screen. onCreate inflates edit_invoice, looks up the two check
 * images, the title field and four clickable rows, and gives each row a listener. The check
 * images, titleEdit and invoiceType are package-private, so the listeners built with this activity
 * can read and change them.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;

/**
 * Invoice choice screen. invoiceType starts at 1, and each of the four click listeners is given
 * this activity. titleEdit is bound to the view with id taitou.
 */
public class EditInvoice extends BaseActivity {
	ImageView noInvoiceCheck;
	ImageView hasInvoiceCheck;
	EditText titleEdit;
	private LinearLayout okLayout;
	private LinearLayout receiveReturnLayout;
	private LinearLayout noInvoiceLayout;
	private LinearLayout hasInvoiceLayout;
	/**
	 * Package-private, so the invoice listeners in this package can change it.
	 */
	int invoiceType = 1;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.edit_invoice);
		this.noInvoiceCheck = (ImageView) this.findViewById(R.id.no_invoice_check);
		this.hasInvoiceCheck = (ImageView) this.findViewById(R.id.has_invoice);
		this.titleEdit = (EditText) this.findViewById(R.id.taitou);
		this.okLayout = (LinearLayout) this.findViewById(R.id.ok);
		this.hasInvoiceLayout = (LinearLayout) this.findViewById(R.id.has_invoice_view);
		this.noInvoiceLayout = (LinearLayout) this.findViewById(R.id.no_invoice_view);
		this.receiveReturnLayout = (LinearLayout) this.findViewById(R.id.receive_return);
		this.noInvoiceLayout.setOnClickListener(new InvoiceNoneClickListener(this));
		this.hasInvoiceLayout.setOnClickListener(new InvoiceTitleClickListener(this));
		this.okLayout.setOnClickListener(new InvoiceConfirmClickListener(this));
		this.receiveReturnLayout.setOnClickListener(new InvoiceEmptyClickListener(this));
	}
}
